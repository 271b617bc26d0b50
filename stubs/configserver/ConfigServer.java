// Stand-in for the remote config server that B.공지사항주소 and B.광고설정주소 name: serves a folder's text files over HTTPS.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * GET /a/b answers the file folder/a/b as UTF-8 text, or 404 when there is no such file.
 * The certificate comes from a JKS or PKCS12 keystore (e.g. a self-signed one for config.example).
 */
public class ConfigServer
{
	private static HttpsServer m_server;

	/** Arguments: folder, keystore path, [keystore password, default changeit], [port, default 443]. */
	public static void main(String[] args) throws Exception
	{
		start(args[0], args[1], args.length > 2 ? args[2] : "changeit", args.length > 3 ? Integer.parseInt(args[3]) : 443);
	}

	/** Serves sFolder on 127.0.0.1:iPort until stop(). */
	public static synchronized void start(String sFolder, String sKeystore, String sPassword, int iPort) throws Exception
	{
		char[] password = sPassword.toCharArray();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(KeyStore.getInstance(new File(sKeystore), password), password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);

		Path root = Paths.get(sFolder).toAbsolutePath().normalize();
		m_server = HttpsServer.create(new InetSocketAddress("127.0.0.1", iPort), 0);
		m_server.setHttpsConfigurator(new HttpsConfigurator(context));
		m_server.createContext("/", exchange -> serve(root, exchange));
		m_server.start();
	}

	public static synchronized void stop()
	{
		if (m_server != null)
			m_server.stop(0);
		m_server = null;
	}

	private static void serve(Path root, HttpExchange exchange) throws IOException
	{
		Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
		if (!"GET".equals(exchange.getRequestMethod()))
		{
			exchange.sendResponseHeaders(405, -1);
		}
		else if (!file.startsWith(root) || !Files.isRegularFile(file))
		{
			exchange.sendResponseHeaders(404, -1);
		}
		else
		{
			byte[] body = Files.readAllBytes(file);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		}
		exchange.close();
	}
}
