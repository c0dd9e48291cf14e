/*
 * One-argument function whose classId picks a branch. The branches forward to static helpers,
 * filter coroutine context elements by dispatcher type, or register services into a container. For
 * any unlisted classId, it tests whether WorkManager can be obtained for a context.
 */
package app.background

import android.content.Context
import android.net.Uri
import androidx.work.WorkManager
import app.di.DependencyContainer
import app.di.ServiceModule
import com.chartboost.sdk.impl.vb_2
import com.chartboost.sdk.impl.wb_2
import com.chartboost.sdk.impl.yb_2
import com.chartboost.sdk.internal.clickthrough.b_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1

class WorkManagerCheck(
    @JvmField val classId: Int
) :Function1<Any?,Any?>{
    override fun invoke(p1: Any?): Any? {
        when(classId){
            0->{
                return yb_2.o(p1 as vb_2)
            }
            1->{
                return yb_2.a(p1 as wb_2)
            }
            2->{
                return yb_2.a(p1 as vb_2)
            }
            3->{
                return yb_2.c(p1 as vb_2)
            }
            4->{
                return yb_2.d(p1 as vb_2)
            }
            5->{
                return yb_2.e(p1 as vb_2)
            }
            6->{
                return b_2.a(p1 as Uri)
            }
            7->{
                return b_2.c(p1 as Uri)
            }
            8->{
                return b_2.b(p1 as Uri)
            }
            9->{
                val element = p1 as CoroutineContext.Element
                // ExecutorCoroutineDispatcher extends CoroutineDispatcher, so this branch also
                // accepts executor-backed dispatchers; any other element maps to null.
                return if (element is CoroutineDispatcher) element else null
            }
            10->{
                val element = p1 as CoroutineContext.Element
                // Narrower than branch 9: dispatchers not backed by an executor map to null.
                return if (element is ExecutorCoroutineDispatcher) element else null
            }
            11->{
                return ServiceModule.registerServices(p1 as DependencyContainer)
            }
            else->{
                // Reports whether WorkManager can be obtained for this context
                val context = p1 as Context
                // Any exception from getInstance, such as WorkManager not being initialized,
                // yields false instead of propagating.
                return runCatching {
                    WorkManager.getInstance(context)
                }.isSuccess
            }
        }

    }
}
