package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.MembersInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Stands where Hilt's generated base of TerminationFragment and of TerminationConfirmationFragment goes (no annotation
 * processing here): a fragment showing its content layout, handed to the graph's fragment injector on attach.
 */
abstract class Hilt_TerminationFragment : Fragment() {

    abstract val contentResource: Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (host is GeneratedComponentManager<*>) {
            @Suppress("UNCHECKED_CAST")
            (FragmentComponentManager(this).generatedComponent() as? MembersInjector<Fragment>)?.injectMembers(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(contentResource, container, false)
}
