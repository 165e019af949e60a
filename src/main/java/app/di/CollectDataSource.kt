package app.di

import app.network.model.CollectionResult
import app.repository.Cancelable
import app.repository.answer
import app.repository.body
import app.net2.PageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The favourites of the logged-in user, page by page, for the favourites pages: [service] gives
 * the calls and its session the user's token and id.
 */
class CollectDataSource(@JvmField val service: Cancelable) {

    /** One page of the favourites of a type, 0 for all (GET user/collection_list). */
    fun load(typeId: Int, page: Int, size: Int): Flow<CollectionResult> = answer {
        val user = service.session.userDataFlow().first()
        PageRepository.getCategoryCached().fetchCollection(user.token, user.id, typeId, page, size).body()
    }
}
