package events

import com.dalnevan.uae.model.UserProfile

/** Posted when the signed-in user's profile changes; a null profile means the user signed out. */
data class LogoutEvent(val userProfile: UserProfile?)
