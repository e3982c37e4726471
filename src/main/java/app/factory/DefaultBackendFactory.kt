package app.factory

open class DefaultBackendFactory : v7.a_2() {
    /**
     * Returns a newly constructed object on every call; nothing is cached here.
     */
    override fun b(): b8.c {
        return c8.a_2()
    }
}
