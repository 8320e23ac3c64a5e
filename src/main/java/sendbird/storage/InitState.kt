package sendbird.storage

/**
 * Checks compare value numerically, so states must stay in ascending order; DISPOSED at -1 fails
 * every check.
 */
enum class InitState constructor(val value: Int) {
    DISPOSED  (-1 ),
    CREATED       (0),
    INITIALIZE_STARTED    (1),
    INITIALIZED_CACHE ( 2),
    INITIALIZED   (3)
    ;

    /**
     * Checks whether initialization has started.
     *
     * @return `true` when at least [INITIALIZE_STARTED].
     * `false` otherwise
     */
    internal fun initializeStarted(): Boolean {
        return value>= INITIALIZE_STARTED.value
    }

    /**
     * Checks whether cache is initialized
     *
     * @return `true` when at least [INITIALIZED_CACHE].
     * `false` otherwise
     */
    internal fun initializeCache(): Boolean {
        return value >= INITIALIZED_CACHE.value
    }

    /**
     * Checks whether initialization is done entirely
     *
     * @return `true` when initialized.
     * `false` otherwise
     */
    internal fun initializeDone(): Boolean {
        // Exact match rather than a threshold, unlike the checks above.
        return this==INITIALIZED
    }

}
