/*
 * Opens one MongoDB client when constructed and exposes its database and its players collection.
 * The connection uses either a connection string or host, port and optional credentials from the
 * main config. All config values are read in field initialisers, which run before the constructor
 * body, so the main config must be loaded before this object is built. On any exception the plugin
 * is disabled instead of rethrowing, so connected stays false and the client, database or
 * collection may be null. disconnect closes the client if one was created.
 */
package com.belrotra.eventcore.managers.mongo;

import com.belrotra.eventcore.EventCore;
import com.belrotra.eventcore.utils.ColorUtils;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import java.util.Collections;

import org.bson.Document;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class MongoManager {

    private EventCore plugin = EventCore.getInstance();
    private final MongoManager instance;
    /**
     * Needs plugin to be set first; field initialisers run in textual order, so this line must
     * stay after it.
     */
    private final FileConfiguration config = plugin.getMainConfig().getConfig();
    private MongoClient mongoClient;
    private MongoDatabase mongoDatabase;

    // config
    private final boolean uriMode = config.getBoolean("MONGO.URI-MODE");

    private final String host = config.getString("MONGO.NORMAL.HOST");
    private final int port = config.getInt("MONGO.NORMAL.PORT");
    private final String database = config.getString("MONGO.NORMAL.DATABASE");

    /**
     * The auth values below are read only in the non-URI branch, and only when this flag is true.
     */
    private final boolean auth = config.getBoolean("MONGO.NORMAL.AUTH.ENABLED");
    private final String user = config.getString("MONGO.NORMAL.AUTH.USERNAME");
    private final String password = config.getString("MONGO.NORMAL.AUTH.PASSWORD");
    private final String authDatabase = config.getString("MONGO.NORMAL.AUTH.AUTH-DATABASE");

    private final String uriString = config.getString("MONGO.URI.CONNECTION-STRING");
    /**
     * URI mode opens this named database rather than any database named in the connection string.
     */
    private final String uriDatabase = config.getString("MONGO.URI.DATABASE-NAME");

    // disconnected by default
    private boolean connected;

    /**
     * Database collections
     */
    private MongoCollection<Document> players;

    public MongoManager() {
        instance = this;
        try {
            if(uriMode) {
                MongoClientURI mongoClientURI = new MongoClientURI(uriString);
                mongoClient = new MongoClient(mongoClientURI);

                mongoDatabase = mongoClient.getDatabase(uriDatabase);
            } else {
                if(auth) {
                    // Credentials are checked against authDatabase, which can differ from the
                    // database opened below. A missing password key gives null, and toCharArray
                    // then throws into the catch.
                    MongoCredential credential = MongoCredential.createCredential(user, authDatabase, password.toCharArray());
                    mongoClient = new MongoClient(new ServerAddress(host, port), Collections.singletonList(credential));
                } else {
                    // No credentials; connects to host and port directly.
                    mongoClient = new MongoClient(host, port);
                }

                mongoDatabase = mongoClient.getDatabase(database);
            }

            // Set only after the client and database exist. The players collection is fetched just
            // after this line.
            connected = true;
            Bukkit.getConsoleSender().sendMessage(ColorUtils.translate(
                    "&b[EventCore] &aSuccessfully connected to the database!"));

            // initialize the collections
            players = mongoDatabase.getCollection("players");

        } catch (Exception exception) {
            connected = false;
            Bukkit.getConsoleSender().sendMessage(ColorUtils.translate(
                    "&b[EventCore] &cFailed to connect to the database!"));
            exception.printStackTrace();
            // Disabling the plugin does not end this constructor; control returns to the caller
            // with a partly built manager.
            Bukkit.getPluginManager().disablePlugin(plugin);
            Bukkit.getConsoleSender().sendMessage(ColorUtils.translate("&b[EventCore] &cDisabling EventCore..."));
        }
    }

    public void disconnect() {
        // Does nothing when the constructor failed before creating a client.
        if(mongoClient != null) {
            mongoClient.close();
            connected = false;
            Bukkit.getConsoleSender().sendMessage(ColorUtils.translate(
                    "&b[EventCore] &aSuccessfully disconnected from the database!"));
        }
    }

    public EventCore getPlugin() {
        return plugin;
    }

    /**
     * Returns this same object, set in the constructor.
     */
    public MongoManager getInstance() {
        return instance;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public MongoClient getMongoClient() {
        return mongoClient;
    }

    public MongoDatabase getMongoDatabase() {
        return mongoDatabase;
    }

    public boolean isUriMode() {
        return uriMode;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getDatabase() {
        return database;
    }

    public boolean isAuth() {
        return auth;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getAuthDatabase() {
        return authDatabase;
    }

    public String getUriString() {
        return uriString;
    }

    public String getUriDatabase() {
        return uriDatabase;
    }

    public boolean isConnected() {
        return connected;
    }

    public MongoCollection<Document> getPlayers() {
        return players;
    }
}
