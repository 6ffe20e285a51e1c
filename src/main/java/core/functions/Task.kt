package core.functions

/** A piece of work to run. */
interface Task {
    fun run()
}
