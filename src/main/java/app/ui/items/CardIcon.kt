/*
 * Pairs each card icon key with its drawable resource and builds one key-to-drawable map from all
 * values.
 */
package app.ui.items

import androidx.annotation.DrawableRes
import dev.talladex.trafficcoderu.R

enum class CardIcon(val key: String, @DrawableRes val iconRes: Int) {
	AB("ab", R.drawable.ab),
	CD("cd", R.drawable.cd);

	companion object {
		@JvmField val iconsByKey = HashMap(values().associate { it.key to it.iconRes })
	}
}
