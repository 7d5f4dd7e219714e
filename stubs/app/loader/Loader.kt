// Stand-in: app.loader.Loader, the image loader's decoder type (coil's Decoder) as
// app/loader/MutexGuardedLoader.kt implements it, under that file's name for its decode call.
package app.loader

import coil.decode.DecodeResult

interface Loader {
    suspend fun loadFromInternet(): DecodeResult
}
