package ads2

import androidx.room.Transactor

/** Work done with a database connection. */
typealias ConnectionAction = suspend (Transactor) -> Any?
