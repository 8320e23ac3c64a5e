/*
 * Lists the four-letter command codes that are compared with payload headers, and flags which
 * codes need an acknowledgement and which batch it.
 */
package sendbird.request

enum class CommandType {
    LOGI,
    BUSY,
    MESG,
    FILE,
    ADMM,
    BRDM,
    MCNT,
    MEDI,
    FEDI,
    AEDI,
    DELM,
    PEDI,
    VOTE,
    DLVR,
    READ,
    MRCT,
    MTHD,
    USEV,
    SYEV,
    EROR,
    ENTR,
    EXIT,
    MACK,
    TPST,
    TPEN,
    PING,
    PONG,
    EXPR,
    UNRD;

    val isAckRequired: Boolean
        get() = when (this) {
            MESG, FILE, MEDI, FEDI, ENTR, EXIT, READ, LOGI, VOTE -> true
            // This when has no else, so a new constant must be added to one of these lists or it
            // won't compile.
            ADMM, BRDM, MCNT, AEDI, DELM, PEDI, DLVR, MRCT, MTHD, USEV, SYEV, EROR, MACK, TPST, TPEN, PING, PONG, EXPR, UNRD, BUSY -> false
        }

    val isBatchedAck: Boolean
        get() = when (this) {
            // READ is the only batched code, and it also needs an acknowledgement.
            READ -> true
            else -> false
        }

    companion object {
        const val COMMAND_LENGTH = 4
    }
}
