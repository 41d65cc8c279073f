package unnamed;

/**
 * An object that an EntryFactory makes.
 */
interface Entry {
}
