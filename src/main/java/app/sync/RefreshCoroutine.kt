/*
 * Wraps a RefreshOwner so that calling this object as a suspend function runs its refresh.
 */
package app.sync

class RefreshCoroutine(private val owner: RefreshOwner) {

    suspend operator fun invoke() {
        owner.refresh()
    }
}
