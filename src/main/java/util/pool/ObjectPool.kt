/*
 * A fixed-capacity stack of reusable objects: release pushes onto the array, and acquire pops the
 * most recently released object and clears its slot. Every mode other than 0 refuses an instance
 * the pool already holds, while mode 0 skips that check.
 */
package util.pool

open class ObjectPool<T>(max: Int, val mode: Int) where T : Any {

    private val pool: Array<Any?>

    var count = 0
        private set

    init {
        // Both branches reject max <= 0 with IllegalArgumentException.
        if (mode != 1) {
            if (max <= 0) throw IllegalArgumentException("The max pool size must be > 0")
            pool = arrayOfNulls(max)
        } else {
            require(max > 0) { "The max pool size must be > 0" }
            pool = arrayOfNulls(max)
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun acquire() : T?{
        when(mode){
            0 -> {
                // With max 2, after releasing a and then b, acquire returns b, then a, then null.
                return if (count > 0) {
                    val item = pool[--count] as T?
                    pool[count] = null
                    item
                } else {
                     null
                }
            }
            else ->{
                return if (count > 0) {
                    val item = pool[--count] as T
                    pool[count] = null
                    item
                } else {
                    null
                }
            }
        }

    }
    open fun release(instance: T): Boolean {
        when(mode){
            0 -> {
                // When the pool is full, release returns false and the instance is not kept.
                return if (count < pool.size) {
                    pool[count] = instance
                    ++count
                    true
                } else {
                    false
                }
            }
            else -> {
                // only the occupied slots are searched, by identity
                var inPool = false
                for (i in 0 until count) {
                    if (pool[i] === instance) {
                        inPool = true
                        break
                    }
                }
                // A duplicate release throws IllegalStateException instead of storing the same
                // object twice.
                check(!inPool) { "Already in the pool!" }
                return if (count < pool.size) {
                    pool[count] = instance
                    ++count
                    true
                } else {
                    false
                }
            }
        }

    }

}
