/*
 * Defines a closed set of four singleton build environments, each told apart by the fixed
 * uppercase label its toString returns, so a when over BuildEnvironment can be exhaustive without
 * an else branch.
 */
package app.config

/**
 * Sealed class representing different build environments.
 */
sealed class BuildEnvironment {

    object DevEnvironment : BuildEnvironment() {
        override fun toString(): String {
            return "DEV"
        }
    }

    object QaEnvironment : BuildEnvironment() {
        override fun toString(): String {
            return "QA"
        }
    }

    object StagingEnvironment : BuildEnvironment() {
        override fun toString(): String {
            return "STAGING"
        }
    }

    object ProductionEnvironment : BuildEnvironment() {
        override fun toString(): String {
            return "PRODUCTION"
        }
    }
}
