/*
 * Wraps the delivery service call for a mobile number in a cold flow that unwraps the response and
 * emits it, running on the injected dispatcher.
 */
package data.repository

import api.DeliveryService

import app.remote.DeliveryApi

import com.dalnevan.uae.model.DeliveryInformation

import java.util.ArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import network.ResponseUnwrapper

class DeliveryDataRepository(
    private val deliveryService: DeliveryService,
    private val coroutineDispatcher: CoroutineDispatcher
) : DeliveryApi {
    /**
     * Each collection makes a fresh request, and with no catch applied, any exception from the
     * call or from unwrapping reaches the collector.
     */
    override fun getPendingDeliveries(mobileNumber: String): Flow<ArrayList<DeliveryInformation>> =
        flow { emit(ResponseUnwrapper.unwrap(deliveryService.getDeliveryInformation(mobileNumber))) }.flowOn(coroutineDispatcher)
}
