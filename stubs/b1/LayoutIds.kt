// Stand-in for the document-reader SDK's layout ids (absent from the tree). The SDK's scanner layout is not in res,
// so the id is 0 until it is added.
package b1

object LayoutIds {
    const val scanner = 0
}
