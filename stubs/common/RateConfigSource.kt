// Stand-in for the in-house source of the rate dialog's settings: it gives RateConfig's defaults.
package common

import com.elvalia.dialogslib.rate.model.RateConfig

class RateConfigSource {
    fun config() = RateConfig()
}
