// Stand-in for Sendbird Chat's PreviousMessageListQueryParams.
package com.sendbird.android.params

class PreviousMessageListQueryParams(val limit: Int = 20)
