// Stand-in for the app's backend server, written for running and testing the app here:
// the embedded MQTT broker and the vehicles' live state published on it after subVin.
package backend.stub;

import backend.stub.Store.Vehicle;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class LiveFeed {

    /** Topic prefixes the app subscribes to (VIN appended): straight booms (GTB) and scissor lifts (GTJ). */
    static final String GTB_TOPIC = "/HSM/HWP/DATA/APP/";
    static final String GTJ_TOPIC = "/HSM/RMT/INFO/APP/";

    /** One publish right away, then one every PERIOD_MS, at most MAX_PUBLISHES in all. */
    static final long PERIOD_MS = 2000;
    static final int MAX_PUBLISHES = 60;

    private final Store store;
    private final Server broker;
    private final MqttClient client;
    private final int port;
    private final ScheduledExecutorService timer;
    private final Map<String, Feed> feeds = new HashMap<>();

    private LiveFeed(Store store, Server broker, MqttClient client, int port) {
        this.store = store;
        this.broker = broker;
        this.client = client;
        this.port = port;
        this.timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-stub-feed");
            t.setDaemon(true);
            return t;
        });
    }

    /** Starts a broker on 127.0.0.1:port (0 picks a free port) and connects the publisher to it. */
    static LiveFeed start(int port, Store store) throws Exception {
        if (port == 0) {
            // Moquette's getPort() does not reliably report a port it picked itself.
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = probe.getLocalPort();
            }
        }
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(port));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("telemetry_enabled", "false");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(props));
        try {
            MqttClient client = new MqttClient("tcp://127.0.0.1:" + port, "backend-stub-" + port, new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            client.connect(options);
            return new LiveFeed(store, broker, client, port);
        } catch (MqttException e) {
            broker.stopServer();
            throw e;
        }
    }

    int port() {
        return port;
    }

    /** (Re)starts publishing the state of the vehicle with this VIN. */
    synchronized void follow(String vin) {
        Feed old = feeds.remove(vin.toUpperCase());
        if (old != null) {
            old.future.cancel(false);
        }
        Feed feed = new Feed(vin);
        feeds.put(feed.key, feed);
        feed.future = timer.scheduleAtFixedRate(feed, 0, PERIOD_MS, TimeUnit.MILLISECONDS);
    }

    /** Stops publishing for this VIN; false when nothing was being published. */
    synchronized boolean unfollow(String vin) {
        Feed feed = feeds.remove(vin.toUpperCase());
        if (feed != null) {
            feed.future.cancel(false);
        }
        return feed != null;
    }

    private synchronized void end(Feed feed) {
        feeds.remove(feed.key, feed);
        feed.future.cancel(false);
    }

    void stop() {
        timer.shutdownNow();
        try {
            client.disconnect(1000);
            client.close();
        } catch (MqttException e) {
            System.err.println("backend stand-in: closing the MQTT publisher: " + e);
        }
        broker.stopServer();
    }

    private final class Feed implements Runnable {
        final String key;
        int published;
        ScheduledFuture<?> future;

        Feed(String vin) {
            this.key = vin.toUpperCase();
        }

        @Override
        public void run() {
            if (published >= MAX_PUBLISHES) {
                end(this);
                return;
            }
            String topic;
            String payload;
            synchronized (store) {
                Vehicle v = store.byVin(key);
                if (v == null) {
                    end(this);
                    return;
                }
                if (v.online()) {
                    v.lastRevTime = LocalDateTime.now().withNano(0);
                }
                topic = (v.isGtb() ? GTB_TOPIC : GTJ_TOPIC) + v.vin;
                payload = (v.isGtb() ? Shapes.s30(v, published) : Shapes.state(v, published)).toJSONString();
            }
            published++;
            try {
                // Retained, so a client that subscribes just after subVin still gets the latest state.
                client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 0, true);
            } catch (MqttException e) {
                System.err.println("backend stand-in: publishing " + topic + ": " + e);
            }
        }
    }
}
