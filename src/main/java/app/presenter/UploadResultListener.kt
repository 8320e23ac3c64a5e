/*
 * Handles the upload of a recording after a failed action. An upload error is only written to the
 * log, while a successful upload is logged and also reported as ACTION_FAILED with the folder id
 * taken from the upload result.
 */
package app.presenter

import analytics.Report.ReportData
import analytics.Report.ReportType
import com.calnevia.live.analysis.entity.RequestResult
import network.ApiError
import upload.UploadService.UploadListener
import java.io.File

class UploadResultListener(private val presenter: BasePresenter, private val file: File) : UploadListener {
    override fun onUploadError(error: ApiError) {
        presenter.logger.log(presenter.tag, "Action failed: upload error ${file.name}: $error")
    }

    override fun onUploadSuccess(result: RequestResult) {
        val folderId = result.folderId
        presenter.logger.log(presenter.tag, "Action failed: video uploaded success ${file.name} to folder $folderId")
        presenter.logger.report(ReportType.ACTION_FAILED, ReportData(folderId = folderId))
    }
}
