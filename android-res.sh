#!/bin/sh
# What Android's build does before compiling, for Maven: puts the AARs' classes in target/classes,
# links the app's and the AARs' resources with aapt2 into target/resources.apk, compiles the R
# classes, and tells Robolectric where the manifest and resources are.
set -e
cd target
rm -rf aarx flat r && mkdir -p aarx flat r classes test-classes/com/android/tools
packages=
for aar in aar/*.aar; do
    dir=aarx/$(basename "$aar" .aar)
    mkdir "$dir" && (cd "$dir" && jar xf "../../$aar")
    [ ! -f "$dir/classes.jar" ] || (cd classes && jar xf "../$dir/classes.jar")
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "flat/$(basename "$dir").zip"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt2 compile --dir ../src/main/res -o app.zip
overlays=
for zip in flat/*.zip app.zip; do overlays="$overlays -R $zip"; done
aapt2 link -o resources.apk -I android-all-14.jar --manifest ../src/main/AndroidManifest.xml \
    --auto-add-overlay --extra-packages "${packages#:}" --java r $overlays
javac -nowarn -d classes $(find r -name '*.java')
cat > test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/resources.apk
android_custom_package=co.belvirex.app
PROPERTIES
