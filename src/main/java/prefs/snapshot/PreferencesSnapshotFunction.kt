package prefs.snapshot

import functions.AdScope
import preferencekeys.PreferenceKeys
import preferences.PreferenceKey
import preferences.PreferencesState
import app.coroutines.PreferencesStore

class PreferencesSnapshotFunction : AdScope {

    /**
     * Entries already typed in the state win over raw SharedPreferences entries of the same name.
     * A null allowedKeys admits every key.
     */
    override suspend fun invoke(store: PreferencesStore, state: PreferencesState): PreferencesState {
        // 1) Keys do typed preferences
        val typedKeys: List<String> =
            state.asMap().keys.map { it.name }

        // 2) Ler tudo do SharedPreferences
        val snapshot: Map<String, Any?> = store.prefs.all

        // 3) Filtrar pelas permitidas (Set.contains em vez de "in")
        val filtered: Map<String, Any?> =
            snapshot.filterKeys { key ->
                store.allowedKeys?.contains(key) ?: true
            }

        // 4) Copiar Set<*> -> Set<*>
        val normalized = filtered.mapValues { (_, value) ->
            if (value is Set<*>) value.toSet() else value
        }

        // 5) Excluir chaves que já são typed
        val untyped = normalized.filterKeys { it !in typedKeys }

        // 6) Montar novo estado a partir do atual + não tipadas
        val base = PreferencesState(state.asMap().toMutableMap(), false)

        // Values of any other type, including null, are dropped without error.
        untyped.forEach { (k, v) ->
            when (v) {
                is Boolean -> base.set(PreferenceKey<Boolean>(k), v)
                is Float -> base.set(PreferenceKey<Float>(k), v)
                is Int -> base.set(PreferenceKey<Int>(k), v)
                is Long -> base.set(PreferenceKey<Long>(k), v)
                is String -> base.set(PreferenceKeys.stringKey(k), v)
                is Set<*> -> {
                    // This relies on SharedPreferences storing only Set<String>. A set of another
                    // element type would fail later, where it is read.
                    @Suppress("UNCHECKED_CAST")
                    base.set(PreferenceKeys.stringSetKey(k), v as Set<String>)
                }
            }
        }

        // 7) Retornar
        return PreferencesState(base.asMap().toMutableMap(), true)
    }
}
