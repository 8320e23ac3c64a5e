// Stand-in for the document-reader SDK's DocumentType (absent from the tree).
package com.fenvabex.mdr.enums

enum class DocumentType { ID_CARD, PASSPORT, VISA }
