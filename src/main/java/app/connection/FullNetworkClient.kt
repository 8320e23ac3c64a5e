/*
 * Joins CommandHandler and e_2 into one interface for a single implementing object.
 */
package app.connection

import com.sendbird.android.auth.network.connection.e_2
import net.rentarex.CommandHandler

internal interface FullNetworkClient : CommandHandler, e_2
