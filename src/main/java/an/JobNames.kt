package an

/** kotlinx.coroutines' Job and its context key under the names that compiled code spells out in full. */
typealias c1_2 = kotlinx.coroutines.Job

typealias z_2 = kotlinx.coroutines.Job.Key
