package kotlinx.coroutines.selects

import kotlin.coroutines.CoroutineContext

internal open class UnbiasedSelectImplementation<R>(context: CoroutineContext) :
    SelectImplementation<R>(context)
{

    /**
     * Clauses are only recorded here, not registered, so that doSelect can register them in
     * shuffled order.
     */
    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        clausesToRegister.add(
            ClauseData(
                clauseObject = clauseObject,
                regFunc = regFunc,
                processResFunc = processResFunc,
                param = null,
                block = block,
                onCancellationConstructor = onCancellationConstructor
            )
        )
    }

    override fun <P, Q> SelectClause2<P, Q>.invoke(param: P, block: suspend (Q) -> R) {
        clausesToRegister.add(
            ClauseData(
                clauseObject = clauseObject,
                regFunc = regFunc,
                processResFunc = processResFunc,
                param = param,
                block = block,
                onCancellationConstructor = onCancellationConstructor
            )
        )
    }

    override fun SelectClause0.invoke(block: suspend () -> R) {
        clausesToRegister.add(
            ClauseData(
                clauseObject = clauseObject,
                regFunc = regFunc,
                processResFunc = processResFunc,
                param = PARAM_CLAUSE_0,
                block = block,
                onCancellationConstructor = onCancellationConstructor
            )
        )
    }

    /**
     * Registration has to finish before the base selection runs, or no clause would be registered
     * in time to be chosen.
     */
    override suspend fun doSelect(): R {
        shuffleAndRegisterClauses()
        return super.doSelect()
    }

    private fun shuffleAndRegisterClauses() {
        try {
            // Shuffling first means no clause wins just by being listed earlier.
            clausesToRegister.shuffle()
            clausesToRegister.forEach { register(it) }
        } finally {
            clausesToRegister.clear()
        }
    }

    private val clausesToRegister = mutableListOf<ClauseData>()
}
