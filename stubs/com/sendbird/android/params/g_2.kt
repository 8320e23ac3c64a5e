// Stand-in for Sendbird Chat's PreviousMessageListQueryParams (minified g_2 in the callers).
package com.sendbird.android.params

class g_2(val limit: Int = 20)
