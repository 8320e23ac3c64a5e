package simlimit

import app.remote.SimOverLimitApi
import com.dalnevan.uae.model.SIMsOverLimit
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

/** Whether the customer holds more SIMs than allowed. */
class CheckSimLimitUseCase(private val repository: SimOverLimitApi) {

    operator fun invoke(): Flow<Resource2<SIMsOverLimit>> = repository.getSimsOverLimit().toResource()
}
