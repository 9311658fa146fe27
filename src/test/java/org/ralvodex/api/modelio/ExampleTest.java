/*
 * Runs Example's main with System.out sent to a buffer, then checks that the printed text holds
 * the generated accessors, the enumeration code and the hbm mapping lines.
 */
package org.ralvodex.api.modelio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The start: the host stand-in creates the module, and the generator and services run through it. */
class ExampleTest {
	@Test
	void theStartPrintsTheAccessorsTheEnumerationCodeAndTheMapping() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes each print reach the buffer before it is read.
		System.setOut(new PrintStream(printed, true));
		try {
			Example.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		for (String expected : new String[] { "getCustomer() : Customer\n      JavaReturned: return this.customer;",
				"setStatus(value : OrderStatus)\n      JavaCode: this.status = value;", "case 3: return SHIPPED;",
				"<many-to-one name=\"customer\" column=\"id\"/>", "<typedef class=\"shop.utils.GenericEnumUserType\" name=\"OrderStatus\">" })
			assertTrue(text.contains(expected), expected);
	}
}
