/*
 * Shows a plain RecyclerView listing the fast-auth modules held by the view model. Tapping an
 * entry either clears the current user's auth module and reports success, or opens that entry's
 * setup dialog. Any success signal from the view model pops this fragment off the back stack. Host
 * errors are forwarded to the host activity once each.
 */
package com.fendevo.android.core.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvodex.incrowd.android.framework.app.LibraryApp
import com.welvodex.incrowd.android.framework.fragment.ContentFragment
import com.fendevo.android.core.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthPickerFragment : ContentFragment() {

    private var list: RecyclerView? = null
    private val authEncryptViewModel by viewModel<AuthEncryptViewModel>()

    private val adapter: FastAuthAdapter by lazy {
        FastAuthAdapter(::onItemClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The list is built in code with no layout file and kept in a field so onViewCreated can
        // configure it.
        list = RecyclerView(requireContext())
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        list?.layoutManager = LinearLayoutManager(requireContext())
        list?.adapter = adapter
        adapter.submitList(authEncryptViewModel.fastAuthModules)

        // The emitted value is ignored; any emission closes this screen.
        authEncryptViewModel.isAuthSuccess.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
        authEncryptViewModel.hostError.observe(viewLifecycleOwner) {
            if (it != null) {
                // The error is cleared before it is shown, so a re-attached observer does not
                // replay it, and the null posted here is then skipped by the check above.
                authEncryptViewModel.hostError.postValue(null)
                hostActivity.onError(it)
            }
        }
    }

    override fun getTitle() = getString(R.string.auth_picker_title)

    fun onItemClick(item: FastAuthAdapter.AuthModuleValues) {
        // An entry with no setup factory turns fast auth off. The user's module is reset and
        // saved, then the success signal pops this screen through the observer above. currentUser
        // must be non-null here or this throws.
        if (item.createSetup == null) {
            LibraryApp.getCurrent().currentUser!!.apply {
                resetAuthModule()
                save()
            }
            authEncryptViewModel.setSuccessAuth()
        } else {
            // Each tap builds a fresh dialog from the factory and shows it on
            // childFragmentManager, so it belongs to this fragment.
            item.createSetup.invoke()
                .show(
                    childFragmentManager,
                    "AuthDialog"
                )
        }
    }
}
