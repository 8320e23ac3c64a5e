/*
 * Casts a Context to AppCompatActivity, giving null when it is not one.
 */
package activity

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

fun Context.asActivity() : AppCompatActivity?{
    return this as? AppCompatActivity
}
