package app.models.moi

/**
 * The document analysis the MOI scan returns under "document_analyze"; callers only hold and pass it
 * on, so no field of it is read here.
 */
class MoiDocumentAnalyze
