/*
 * Loads location data once on creation and exposes it through two LiveData. uiState goes Loading,
 * then Success or Failure, and fetchLocation can be called again to reload.
 */
package com.soldemex.free.ui.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resource.Resource
import com.app.repository.manager.VpsManager
import com.app.repository.model.LocationModel
import com.soldemex.free.base.UiState
import kotlinx.coroutines.launch

class LocationViewModel(
    private val vpsManager: VpsManager
) : ViewModel() {
    val uiState = MutableLiveData<UiState>()
    val locationLiveData = MutableLiveData<LocationModel>()

    init {
        fetchLocation()
    }

    fun fetchLocation() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so direct .value assignment is allowed.
            uiState.value = UiState.Loading

            val value = vpsManager.locationModelHolder.getData(true).value
            // Any other Resource kind leaves uiState at Loading.
            when (value) {
                is Resource.ErrorResource -> uiState.value = UiState.Failure
                is Resource.SuccessResource -> {
                    // Set before Success, so an observer reacting to Success already finds the
                    // location.
                    locationLiveData.value = value.data
                    uiState.value = UiState.Success
                }
            }
        }
    }
}
