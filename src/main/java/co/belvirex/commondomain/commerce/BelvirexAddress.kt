/*
 * Models a postal address and builds display text from it, skipping blank parts, and resolves an
 * ISO country code from the stored code or from the country name.
 */
package co.belvirex.commondomain.commerce

import java.util.Locale

data class BelvirexAddress(
    val id: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val street: String = "",
    val unit: String? = null,
    val city: String? = null,
    val state: String? = null,
    val stateCode: String? = null,
    val countryName: String = "",
    val countryCode: String = "",
    val zipcode: String? = null,
    val phone: String? = null,
    val company: String? = null,
    val customerId: Int? = null,
) {
    /**
     * If one name is missing, trimming leaves no stray space.
     */
    fun getFullName(): String = "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()

    fun getAddress(): String {
        var address = ""

        if (street.isNotBlank()) {
            address += if (unit.isNullOrBlank()) {
                "${street}\n"
            } else {
                "$street, $unit\n"
            }
        }
        if (!city.isNullOrBlank()) {
            address += "$city, "
        }
        if (!state.isNullOrBlank()) {
            address += "$state "
        }
        // For street "1 Main St", city "Austin", state "TX", country "United States" and zip
        // "78701", this gives "1 Main St\nAustin, TX United States 78701".
        address += "${renamePalestine()} ${zipcode.orEmpty()}"

        return address
    }

    fun getAddressWithName(): String = "${getFullName()}\n${getAddress()}"

    fun safeCountryCode(): String =
        countryCode.takeIf { it.isNotEmpty() } ?: getLocaleCountryCode(countryName)

    /**
     * Compares the name, ignoring case, with each ISO code's country name in the default locale,
     * and falls back to US.
     */
    private fun getLocaleCountryCode(countryName: String): String =
        Locale.getISOCountries().find { countryCode ->
            Locale("", countryCode)
                .displayCountry
                .equals(countryName, ignoreCase = true)
        } ?: "US"

    /**
     * Maps two Palestine names to one display name; other names pass through.
     */
    private fun renamePalestine() = when (countryName) {
        "Palestinian Territory, Occupied",
        "Palestinian" -> "Palestinian Territories"
        else -> countryName
    }
}
