package backend;

import com.google.gson.JsonObject;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.MinaBackedSessionContext;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.StorageProviderRegistry;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.delivery.failure.IgnoreFailureStrategy;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.stanza.MessageStanzaType;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

import java.net.InetSocketAddress;

/**
 * Stand-in for the app's push server (Openfire): an embedded Apache Vysper XMPP server on
 * 127.0.0.1, with one account per user (openfireId / openfirePwd, the ids logins hand out). A push
 * is a chat message whose body is the JSON that com.leaf.activity.PushMessageListener parses.
 * Vysper authenticates only after STARTTLS; its certificate is stubs/xmpp-tls.jks (self-signed for
 * 127.0.0.1, store and key password "creditmate"), which a Smack 3.2.1 client with the default
 * ConnectionConfiguration(host, port) accepts. Vysper runs on mina-core 2.0.27 (pom.xml), whose
 * SslFilter reads the stream that arrives with the client's last TLS 1.3 handshake message, and each
 * session writes its stanzas one at a time (OrderedSessionContext).
 */
final class PushServer {

	/** XMPP domain, also the host the app connects to. */
	static final String DOMAIN = "127.0.0.1";
	private static XMPPServer server;
	private static StorageProviderRegistry registry;

	static void start(int port) throws Exception {
		registry = new MemoryStorageProviderRegistry();
		server = new XMPPServer(DOMAIN);
		server.setStorageProviderRegistry(registry);
		server.addEndpoint(new LoopbackEndpoint(port));
		// Vysper needs a certificate to start; stubs/xmpp-tls.jks is a self-signed one for 127.0.0.1.
		server.setTLSCertificateInfo(new java.io.File(System.getProperty("creditmate.xmpp.keystore", "stubs/xmpp-tls.jks")), "creditmate");
		server.start();
		addAccounts();
	}

	/** One account per user that has an openfireId; a new user gets one when it registers. */
	static void addAccounts() throws Exception {
		AccountManagement accounts = (AccountManagement) registry.retrieve(AccountManagement.class);
		for (JsonObject u : BackendServer.store.table("users"))
			addAccount(accounts, Store.s(u, "openfireId"), Store.s(u, "openfirePwd"));
	}

	static void addAccount(String id, String pwd) throws Exception {
		addAccount((AccountManagement) registry.retrieve(AccountManagement.class), id, pwd);
	}

	private static void addAccount(AccountManagement accounts, String id, String pwd) throws Exception {
		if (id.isEmpty())
			return;
		EntityImpl jid = EntityImpl.parse(id + "@" + DOMAIN);
		if (accounts.verifyAccountExists(jid))
			accounts.changePassword(jid, pwd);
		else
			accounts.addUser(jid, pwd);
	}

	/** Sends the JSON body as a chat message from the server to openfireId (kept offline if it is not connected). */
	static void send(String openfireId, String body) throws Exception {
		Stanza msg = StanzaBuilder.createMessageStanza(EntityImpl.parse(DOMAIN), EntityImpl.parse(openfireId + "@" + DOMAIN),
				MessageStanzaType.CHAT, null, body).build();
		server.getServerRuntimeContext().getStanzaRelay().relay(msg.getTo(), msg, new IgnoreFailureStrategy());
	}

	/** Vysper's TCPEndpoint listens on every interface; this one listens on 127.0.0.1 only. */
	static final class LoopbackEndpoint implements Endpoint {
		private final int port;
		private ServerRuntimeContext context;
		private NioSocketAcceptor acceptor;

		LoopbackEndpoint(int port) {
			this.port = port;
		}

		public void setServerRuntimeContext(ServerRuntimeContext context) {
			this.context = context;
		}

		public void start() throws java.io.IOException {
			acceptor = new NioSocketAcceptor();
			DefaultIoFilterChainBuilder chain = new DefaultIoFilterChainBuilder();
			chain.addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
			acceptor.setFilterChainBuilder(chain);
			XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter() {
				@Override
				public void sessionCreated(IoSession session) {
					SessionStateHolder state = new SessionStateHolder();
					session.setAttribute(ATTRIBUTE_VYSPER_SESSION, new OrderedSessionContext(context, state, session));
					session.setAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER, state);
				}
			};
			handler.setServerRuntimeContext(context);
			acceptor.setHandler(handler);
			acceptor.setReuseAddress(true);
			acceptor.bind(new InetSocketAddress("127.0.0.1", port));
		}

		public void stop() {
			acceptor.unbind();
		}
	}

	/**
	 * Vysper's session, with its writes one at a time. Vysper handles a session's stanzas on a pool of
	 * threads, and MinaBackedSessionContext.write marks the stream header as written only after the bytes
	 * have gone out: a client that answers at once (starttls after the first features, bind after the
	 * features that follow SASL) could get its reply written by a second thread before the mark, as a new
	 * stream header with an XML declaration ("<?xml ...?><proceed ...>"), which Smack cannot parse, so
	 * the login never came up. The lock also orders the mark against setIsReopeningXMLStream, which the
	 * end of the TLS handshake calls from mina's I/O thread.
	 */
	static final class OrderedSessionContext extends MinaBackedSessionContext {

		OrderedSessionContext(ServerRuntimeContext context, SessionStateHolder state, IoSession session) {
			super(context, state, session);
		}

		@Override
		public synchronized void write(Stanza stanza) {
			super.write(stanza);
		}

		@Override
		public synchronized void setIsReopeningXMLStream() {
			super.setIsReopeningXMLStream();
		}
	}
}
