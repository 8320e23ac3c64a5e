/*
 * Marks a type as a BaseCommand without adding any members.
 */
package sendbird.request

interface Command : BaseCommand
