/*
 * Wraps the API's flow-status request in the Resource2 form that launchRepeatOnLifecycleFlow and
 * collectWithLoading consume.
 */
package flowinfo

import app.remote.TalviRexApi
import com.dalnevan.uae.model.FlowInfo
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

/** The customer's flow status flags (me/flow_status). */
class GetFlowInfoUseCase(private val repository: TalviRexApi) {

    operator fun invoke(): Flow<Resource2<FlowInfo>> = repository.getFlowInfo().toResource()
}
