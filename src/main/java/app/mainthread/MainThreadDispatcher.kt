package app.mainthread

import i8.e0_2
import i8.e1_2

/**
 * Abstract with no members of its own; the main dispatcher is built as one of these.
 */
abstract class MainThreadDispatcher : e1_2(), e0_2 {

}
