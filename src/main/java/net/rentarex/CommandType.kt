/*
 * Lists the four-letter command codes and says which of them need an acknowledgement and which are
 * acknowledged in batches.
 */
package net.rentarex

internal enum class CommandType {

    LOGI, BUSY, MESG, FILE, ADMM, BRDM, MCNT, MEDI, FEDI, AEDI, DELM,
    PEDI, VOTE, DLVR, READ, MRCT, MTHD, USEV, SYEV, EROR, ENTR, EXIT,
    MACK, TPST, TPEN, PING, PONG, EXPR, UNRD;

    val isAckRequired: Boolean
        get() = when (this) {
            MESG, FILE, MEDI, FEDI, ENTR, EXIT, READ, LOGI, VOTE -> true
            ADMM, BRDM, MCNT, AEDI, DELM, PEDI, DLVR, MRCT, MTHD,
            USEV, SYEV, EROR, MACK, TPST, TPEN, PING, PONG, EXPR, UNRD, BUSY -> false
        }

    /**
     * Only READ is batched, and READ is also among the codes that require an ack.
     */
    val isBatchedAck: Boolean
        get() = this == READ
}
