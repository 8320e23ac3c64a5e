package info

/**
 * It contains additional information.
 *
 * @property token Token of a template list.
 */
data class MessageTemplateInfo(val token: String?)
