package app.pipeline

public class Phase(public val name: String) {
    override fun toString(): String = "Phase('$name')"
}
