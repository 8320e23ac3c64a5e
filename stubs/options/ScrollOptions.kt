// Stands in for the scrollbar library's behaviour options (not served by any registry); the app takes the defaults.
package options

sealed class ScrollOptions {
    class Params : ScrollOptions()
}
