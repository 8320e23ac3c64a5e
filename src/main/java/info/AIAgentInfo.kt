package info

/**
 * It contains additional information.
 *
 * @property templateListToken Token of a template list.
 */
data class AIAgentInfo(val templateListToken: String? = null)
