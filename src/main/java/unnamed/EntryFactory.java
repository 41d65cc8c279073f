package unnamed;

/**
 * Makes a new Entry on each call.
 */
interface EntryFactory {
	Entry create();
}
