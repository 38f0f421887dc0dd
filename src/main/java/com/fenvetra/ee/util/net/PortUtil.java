/*
 * Finds a free local port by probing ascending numbers from a shared counter, connecting over TCP
 * to localhost and treating a successful connection as a port in use.
 */
package com.fenvetra.ee.util.net;

import com.fenvetra.ee.util.logging.ILogger;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public class PortUtil {
	/**
	 * Gets the next available port
	 *
	 * @param generator a generator to increase the port number
	 * @param min   min port number, used in the error message
	 * @param max   max port number
	 * @param logger logger for debug and error messages
	 * @param use   for error log message
	 *
	 * @return the next available port
	 */
	public static int getNextPort(AtomicInteger generator, int min, int max, ILogger logger, String use) {
		int next;
		do {
			// getAndIncrement claims each number atomically, so callers sharing the generator get
			// distinct numbers and the counter moves past ports already handed out.
			next = generator.getAndIncrement();
		} while (isPortUsed(next, logger) && next <= max);

		// Example: with max 5000 and ports 4999 and 5000 both in use, the counter then yields
		// 5001, which is still probed, the loop exits, and this branch throws.
		if (next > max) {
			logger.error("Ports are maxed out, cannot create any more " + use);
			throw new RuntimeException("All ports in range " + min + "-" + max + " are in use!");
		} else {
			return next;
		}
	}

	// determines if the port is used
	private static boolean isPortUsed(int port, ILogger logger) {
		logger.debug("Testing port "+port);
		Socket s = null;
		try {
			// A connection succeeds only when something is listening; a refused or failed connect
			// raises IOException, which is read as the port being free.
			s = new Socket("localhost", port);
			// If the code makes it this far without an exception it means
			// something is using the port and has responded.
			logger.debug("Port"+port+" is used");
			return true;
		} catch (IOException e) {
			logger.debug("Port "+port+" is not used");
			return false;
		} finally {
			if (s != null) {
				try {
					s.close();
				} catch (IOException e) {
					return false;
				}
			}
		}
	}
}
