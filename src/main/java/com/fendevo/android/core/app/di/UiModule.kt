/*
 * Declares a Koin module that builds the app's screen view models and the row mappers they use.
 * Each mapper is registered as single, so one instance is created and shared by every definition
 * that asks for its type. Each view model gets its fixed dependencies through get(), which
 * resolves them by constructor parameter type. It gets its screen-specific values from the
 * parameters the caller passes when injecting it.
 */
package com.fendevo.android.core.app.di

import com.fendevo.android.core.domain.Id
import com.fendevo.android.core.domain.MenuId
import com.fendevo.android.core.ui.activities.themeLoading.ThemeViewModel
import com.fendevo.android.core.ui.fragment.extras.contact.ContactDefinitionRowMapper
import com.fendevo.android.core.ui.fragment.extras.contact.ContactDetailsViewModel
import com.fendevo.android.core.ui.fragment.extras.contact.ContactRowMapper
import com.fendevo.android.core.ui.fragment.extras.contact.ContactViewModel
import com.fendevo.android.core.ui.fragment.extras.location.LocationDefinitionRowMapper
import com.fendevo.android.core.ui.fragment.extras.location.LocationDetailsViewModel
import com.fendevo.android.core.ui.fragment.extras.location.LocationRowMapper
import com.fendevo.android.core.ui.fragment.extras.location.LocationViewModel
import com.fendevo.android.core.ui.fragment.item.ItemViewModel
import com.fendevo.android.core.ui.fragment.item.event.EventDetailsViewModel
import com.fendevo.android.core.ui.fragment.item.event.EventRowMapper
import com.fendevo.android.core.ui.fragment.item.event.EventViewModel
import com.fendevo.android.core.ui.fragment.link.LinkRowMapper
import com.fendevo.android.core.ui.fragment.submenu.MenuRow
import com.fendevo.android.core.ui.fragment.submenu.MenuRowMapper
import com.fendevo.android.core.ui.fragment.submenu.MenuViewModel
import com.fendevo.android.core.ui.fragment.timeline.TimelineRowMapper
import com.fendevo.android.core.ui.fragment.timeline.TimelineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val uiModule = module {

    // Callers must supply parametersOf(menuId, id) in this order, because the lambda destructures
    // parameters by position and type.
    viewModel { (menuId: MenuId, id: Id) ->
        EventDetailsViewModel(get(), get(), get(), get(), menuId, id)
    }

    viewModel { (id: Id) ->
        ItemViewModel(get(), id)
    }
    single { EventRowMapper() }
    viewModel { (menuId: MenuId) ->
        EventViewModel(get(), get(), menuId)
    }

    single {MenuRowMapper()}
    // The breadcrumb list comes from the caller at injection time, not from the graph.
    viewModel { (breadcrumb: List<MenuRow>) ->
        MenuViewModel(get(), get(), breadcrumb)
    }

    single { ContactRowMapper() }
    single { ContactDefinitionRowMapper() }
    // Contact and location list screens take a whole MenuRow rather than a MenuId.
    viewModel { (menuRow: MenuRow) ->
        ContactViewModel(get(), get(), menuRow)
    }
    viewModel { (menuId: MenuId, id: Id) ->
        ContactDetailsViewModel(get(), get(), get(), menuId, id)
    }

    single { LocationRowMapper() }
    single { LocationDefinitionRowMapper() }
    viewModel { (menuRow: MenuRow) ->
        LocationViewModel(get(), get(), menuRow)
    }
    viewModel { (menuId: MenuId, id: Id) ->
        LocationDetailsViewModel(get(), get(), get(), menuId, id)
    }

    single { LinkRowMapper() }

    single { TimelineRowMapper() }
    // Takes no injection parameters, so it can be requested without parametersOf.
    viewModel { TimelineViewModel(get()) }

    // Both dependencies are resolved from the graph.
    viewModel { ThemeViewModel(get(), get()) }
}
