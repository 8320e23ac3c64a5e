package app.pipeline

internal sealed class PhaseOrder {

    class Before(val relativeTo: Phase) : PhaseOrder()

    class After(val relativeTo: Phase) : PhaseOrder()

    object Start : PhaseOrder()
}
