package app.async

/** Holds a request for a queued run; the request's host is the DelayedActionQueue that runs it. */
class ActionHolder(@JvmField val request: Request) {
    class Request(@JvmField val host: Any?)
}
