package unnamed;

/**
 * The plain Entry that ObjectFactory makes.
 */
class DefaultEntry implements Entry {
}
