package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's own preference store, kept apart from the default shared preferences. */
class AppPreferences(context: Context) :
    SharedPreferences by context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
