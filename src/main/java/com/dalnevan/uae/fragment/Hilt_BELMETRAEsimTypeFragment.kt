package com.dalnevan.uae.fragment

import androidx.viewbinding.ViewBinding
import com.dalnevan.uae.ui.base.fragment.ViewModelFragment
import ui.viewmodel.BaseViewModel

/**
 * Stands where Hilt's generated base of BELMETRAEsimTypeFragment goes (no annotation processing
 * here): the view-model fragment it builds on.
 */
abstract class Hilt_BELMETRAEsimTypeFragment<B : ViewBinding, VM : BaseViewModel> : ViewModelFragment<B, VM>()
